package com.tellevia.talky.util

/** The last path segment of a URL or path, used as the local file name. */
fun String.toFileName(): String = substringAfterLast('/')
