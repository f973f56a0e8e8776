/*
 * Reparses an org.json object's string form into a Gson JsonObject.
 */
package com.pellatro.util.ext

import com.google.gson.JsonObject
import com.pellatro.util.GsonProvider
import org.json.JSONObject

fun JSONObject.toGsonObject(): JsonObject = GsonProvider.get().fromJson(toString(), JsonObject::class.java)
