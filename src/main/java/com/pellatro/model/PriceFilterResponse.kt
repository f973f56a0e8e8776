package com.pellatro.model

import java.io.Serializable

/**
 * The payload sits under "result" (BaseResponse's), read as a PriceFilter.
 */
class PriceFilterResponse : BaseResponse<PriceFilter>(), Serializable
