/*
 * Carries a ZError as an IOException, with no message or cause set.
 */
package com.pellatro.data.network.error

import java.io.IOException

class RequestException(val error: ZError) : IOException()
