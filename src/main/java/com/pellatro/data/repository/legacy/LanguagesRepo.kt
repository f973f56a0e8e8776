/*
 * Declares one suspend call fetching the languages offered as filter options.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.LanguageFilter

interface LanguagesRepo {
  suspend fun getLanguagesForFilter(): BaseResponse<List<LanguageFilter>>
}
