/*
 * Carries an integer code paired with a text message as one immutable value.
 */
package com.talvirex.smart.entry.event

data class MessageEvent(
    val code:Int,
    val msg: String,
)
