package com.pellatro.ui.chats.list

import com.pellatro.ZodiacApplication
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.data.network.retrofit.ErrorParser
import com.pellatro.database.history.HistoryDao
import com.pellatro.database.history.HistoryItemDao
import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import com.pellatro.model.history.HideChatRequest
import com.pellatro.model.history.HistoryItem
import com.pellatro.model.history.HistoryRequest
import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The chat list's data: the stored chats (HistoryDao, HistoryItemDao) and the server's (the suspend
 * calls `entities` and `entities/hide-chat`, whose answers reach the presenter's callbacks on the main
 * thread until [close]).
 */
class HistoryRepository {

    private val realm = Realm.getDefaultInstance()
    private val historyDao = HistoryDao()
    private val historyItemDao = HistoryItemDao()
    private val scope = MainScope()

    fun getHistoryItems(hidden: Boolean): RealmResults<HistoryItem> =
        historyItemDao.getHistoryItemsByHiddenField(realm, hidden)

    fun loadHistory(request: HistoryRequest, callback: CancelableCallback<BaseResponse<List<HistoryItem>>>) =
        call(callback) { ZodiacApplication.get().restService.entities(request) }

    fun requestHideChat(request: HideChatRequest, callback: CancelableCallback<BaseResponse<EmptyResponse>>) =
        call(callback) { ZodiacApplication.get().restService.entitiesHideChat(request) }

    fun saveHistory(items: List<HistoryItem>) = historyDao.createOrUpdateHistoryItems(items)

    /** Chats the user hid (on any device) leave the stored list. */
    fun saveHiddenChats(ids: IntArray) = historyDao.deleteHistoryItems(ids)

    fun setChatHidden(id: Int, onSuccess: Realm.Transaction.OnSuccess) =
        historyItemDao.saveIsHiddenOnClient(id, onSuccess)

    fun setChatHiddenOnServer(id: Int, onSuccess: Realm.Transaction.OnSuccess) =
        historyItemDao.saveHiddenOnServer(id, onSuccess)

    fun close() {
        scope.cancel()
        realm.close()
    }

    /** As CancelableCallback does for a Call: a body with status=false is an error. */
    private fun <T : BaseResponse<*>> call(callback: CancelableCallback<T>, request: suspend () -> T) {
        scope.launch {
            val response = try {
                request()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                callback.onError(e)
                return@launch
            }
            if (response.status) callback.onResponse(response) else callback.onError(ErrorParser.parse(response))
        }
    }
}
