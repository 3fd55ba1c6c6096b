/*
 * Bridges a TextWatcher to a flow's ProducerScope, forwarding only the onTextChanged callback.
 */
package com.talvirex.smart.ext

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

class TextChangeWatcher(
    private val scope: ProducerScope<String>
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // trySend does not suspend the UI thread; a null sequence is skipped, and a value the
        // channel cannot accept is not delivered.
        s?.let { scope.trySend(it.toString()) }
    }

    override fun afterTextChanged(editable: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
