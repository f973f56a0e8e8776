/*
 * Carries one question-chat message decoded from JSON, with each field bound to its key by
 * @SerializedName. On read, integer codes become enums through the Question* lookups and 0/1
 * integers become booleans, so callers never see the raw numbers. Permission checks go through the
 * nested actions object, which may be absent.
 */
package com.pellatro.socket.model.questions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseQuestionMessage implements Serializable {
    /**
     * Null when the JSON has no actions key. The three can-be checks below guard against that and
     * then report false.
     */
    @SerializedName("actions")
    private BaseQuestionAction action;
    @SerializedName("chat_id")
    private int chatId;
    @SerializedName("closed_status")
    private int closedStatus;
    @SerializedName("date_create")
    private long dateCreate;
    @SerializedName("expired_time")
    private long expiredTime;
    @SerializedName("is_actual")
    private int isActual;
    @SerializedName("expired_type")
    private String expiredType;
    @SerializedName("id")
    private int id;
    @SerializedName("me")
    private int me;
    @SerializedName("message")
    private String message;
    @SerializedName("message_notice")
    private String messageNotice;
    @SerializedName("paid_status")
    private int paidStatus;
    @SerializedName("processed")
    private int processed;
    @SerializedName("sender_avatar")
    private String senderAvatar;
    @SerializedName("sender_id")
    private int senderId;
    @SerializedName("sender_name")
    private String senderName;
    @SerializedName("sort_timestamp")
    private long sortTimestamp;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("time_for_answer")
    private long timeForAnswer;
    @SerializedName("type")
    private int type;
    @SerializedName("url")
    private String url;
    @SerializedName("read_status")
    private int readStatus;
    @SerializedName("recipient_id")
    private int recipientId;

    /**
     * Private and read only by isOutgoing, which treats me == 1 as a message sent by the current
     * user.
     */
    private int getMe() {
        return me;
    }

    public boolean canBeAnswered() {
        return action != null && action.canBeAnswered();
    }

    public boolean canBeClarified() {
        return action != null && action.canBeClarified();
    }

    public boolean canBeRejected() {
        return action != null && action.canBeRejected();
    }

    /**
     * Maps the raw code through QuestionStatus. A missing closed_status leaves the field at 0,
     * which has no constant, so this returns null.
     */
    public QuestionStatus getClosedStatus() {
        return QuestionStatus.getByValue(closedStatus);
    }

    public long getDateCreate() {
        return dateCreate;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageNotice() {
        return messageNotice;
    }

    /**
     * Uses the same lookup as getClosedStatus: codes 1 to 3 map to a constant, and any other code,
     * including an absent key read as 0, yields null.
     */
    public QuestionPaymentStatus getPaidStatus() {
        return QuestionPaymentStatus.getByValue(paidStatus);
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public long getSortTimestamp() {
        return sortTimestamp;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getTimeForAnswer() {
        return timeForAnswer;
    }

    /**
     * Unlike the two status getters, this never returns null, because QuestionType falls back to
     * GENERAL for unknown codes.
     */
    public QuestionType getType() {
        return QuestionType.getByValue(type);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Flags here are true only for exactly 1, so 0, 2 or a missing key all read as false.
     */
    public boolean isActual() {
        return isActual == 1;
    }

    public boolean isOutgoing() {
        return getMe() == 1;
    }

    public boolean isProcessed() {
        return processed == 1;
    }

    public boolean isRead() {
        return readStatus == 1;
    }
}
