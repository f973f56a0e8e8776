package com.pellatro.ui.readings.base_advisors

import com.pellatro.domain.state.StateHolder
import com.pellatro.ui.base.legacy.mvvm.BaseVM
import com.pellatro.ui.base.legacy.mvvm.ViewCallback
import javax.inject.Inject

/**
 * Base of the advisor-list view models (favourites, filter): the app state comes in by field
 * injection, after the subclass's constructor has run.
 */
abstract class BaseAdvisorsVM : BaseVM<ViewCallback>() {

    @Inject
    lateinit var stateHolder: StateHolder
}
