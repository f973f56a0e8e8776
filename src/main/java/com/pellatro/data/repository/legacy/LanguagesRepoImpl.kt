/*
 * Fetches filter languages by sending a fresh default Secret to RestService.getLanguageForFilter
 * and returning its BaseResponse unchanged; exceptions propagate to the caller.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.LanguageFilter
import com.pellatro.model.Secret
import javax.inject.Inject

class LanguagesRepoImpl @Inject constructor(private val service: RestService) : LanguagesRepo {
  override suspend fun getLanguagesForFilter(): BaseResponse<List<LanguageFilter>> {
    return service.getLanguageForFilter(Secret())
  }
}
