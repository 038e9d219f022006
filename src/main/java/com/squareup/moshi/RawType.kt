/*
 * Adds a short extension on any reflective Type that returns its raw class through Moshi's Types.
 */
@file:JvmName("v_2")

package com.squareup.moshi

import java.lang.reflect.Type

fun Type.a(): Class<*> = Types.getRawType(this)
