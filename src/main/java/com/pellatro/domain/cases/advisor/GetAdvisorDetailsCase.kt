/*
 * Use case that passes an expert id to AdvisorRepository and returns its details flow unchanged,
 * with no mapping or error handling.
 */
package com.pellatro.domain.cases.advisor

import com.pellatro.data.repository.advisor.AdvisorRepository
import com.pellatro.model.BaseResponse
import com.pellatro.model.ExpertProfileResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAdvisorDetailsCase @Inject constructor(
    private val repo : AdvisorRepository,
) {

    fun get(expertId: Long): Flow<BaseResponse<ExpertProfileResponse>> {
        return repo.getAdvisorDetails(expertId)
    }
}
