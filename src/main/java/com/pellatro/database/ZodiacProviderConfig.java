/*
 * Supplies the SimpleSQL annotation settings for ZodiacProvider: authority, database name
 * zodiac.db and version 3, matching the values the provider passes to its helper. It also returns
 * two upgrade scripts, tagged with old versions 2 and 3, each pointing at a raw SQL resource.
 */
package com.pellatro.database;

import ckm.simple.sql_provider.UpgradeScript;
import ckm.simple.sql_provider.annotation.ProviderConfig;
import ckm.simple.sql_provider.annotation.SimpleSQLConfig;

import com.pellatro.R;

@SimpleSQLConfig(
        authority = "com.psiquicos.authority",
        name = "ZodiacProvider",
        database = "zodiac.db",
        version = 3)
public class ZodiacProviderConfig implements ProviderConfig {
    @Override
    public UpgradeScript[] getUpdateScripts() {
        UpgradeScript upgradeScriptV2 = new UpgradeScript();
        upgradeScriptV2.oldVersion = 2;
        upgradeScriptV2.sqlScriptResource = R.raw.db_v2_upgrade;

        UpgradeScript upgradeScriptV3 = new UpgradeScript();
        upgradeScriptV3.oldVersion = 3;
        upgradeScriptV3.sqlScriptResource = R.raw.db_v3_upgrade;
        return new UpgradeScript[]{upgradeScriptV2, upgradeScriptV3};
    }
}
