package com.pellatro.activity.edit_profile;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * The edit-profile screen's category presenter (EditProfileActivity injects the contract).
 */
@Module
@InstallIn(ActivityComponent.class)
public abstract class CategoryModule {

    @Binds
    abstract CategoryContract.Presenter bindCategoryPresenter(CategoryPresenter presenter);
}
