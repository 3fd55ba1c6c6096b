/*
 * Holds one bridge call from the page: the command name and its argument object as parsed JSON.
 */
package com.talvirex.smart.web

import com.google.gson.JsonObject

data class JsParams(val name: String, val param: JsonObject)
