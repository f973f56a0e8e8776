package com.pellatro.util.analytics.common

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.logging.CLog
import com.pellatro.model.Secret
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The analytics super properties of the signed-in user, as the backend lists them
 * (`user/details/analytics`); analytics events carry them.
 */
@Singleton
class SuperPropertiesHelper @Inject constructor(private val restService: RestService) {

    private val scope = CoroutineScope(Dispatchers.IO)

    @Volatile
    var properties: List<EventProperty> = emptyList()
        private set

    /**
     * @return true when the backend returned the properties
     */
    suspend fun load(): Boolean = try {
        val response = restService.getSuperProperties(Secret())
        if (response.status) properties = response.result.orEmpty()
        response.status
    } catch (e: Exception) {
        CLog.e("Analytics", e)
        false
    }

    @JvmOverloads
    fun loadSuperPropertiesFromBackend(callback: (() -> Unit)? = null) {
        scope.launch {
            load()
            callback?.invoke()
        }
    }

    /**
     * The user chose another app language (LanguagesActivity): the "language" property follows it.
     */
    fun setLanguageSuperProperties(language: String?) {
        properties = properties.filter { it.name != "language" } + EventProperty("language", language)
    }
}
