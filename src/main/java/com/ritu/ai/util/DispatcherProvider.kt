package com.ritu.ai.util

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers the view models run on, so that they can be swapped.
 */
interface DispatcherProvider {
    /**
     * Nothing here ties a name to a thread; each implementation picks the dispatcher behind it.
     */
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
}
