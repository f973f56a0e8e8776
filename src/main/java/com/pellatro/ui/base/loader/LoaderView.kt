/*
 * Marks a screen that supplies a LoaderVM for LoaderHandler to observe.
 */
package com.pellatro.ui.base.loader

interface LoaderView {
    val viewModel: LoaderVM
}
