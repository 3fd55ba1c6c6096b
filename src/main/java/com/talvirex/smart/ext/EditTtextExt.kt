/*
 * Turns an EditText's edits into a Flow, attaching a watcher only while a collector is active.
 */
package com.talvirex.smart.ext

import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Emits the EditText's text on every change
fun EditText.textChangesFlow(): Flow<String> = callbackFlow {
    // Inside callbackFlow, this is the ProducerScope, which the watcher sends into.
    val watcher = TextChangeWatcher(this)
    addTextChangedListener(watcher)
    awaitClose {  // 协程取消时
        removeTextChangedListener(watcher)
    }
}
