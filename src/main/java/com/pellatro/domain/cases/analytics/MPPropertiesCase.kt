/*
 * Emits the helper's load result once per collection, after a 100 ms pause, as a cold flow.
 */
package com.pellatro.domain.cases.analytics

import com.pellatro.util.analytics.common.SuperPropertiesHelper

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MPPropertiesCase @Inject constructor(private val helper: SuperPropertiesHelper) {

    fun get() : Flow<Boolean> = flow {
        delay(100)
        emit(helper.load())
    }
}
