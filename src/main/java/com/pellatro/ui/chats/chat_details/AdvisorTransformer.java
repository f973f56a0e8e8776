package com.pellatro.ui.chats.chat_details;

import com.pellatro.model.home.Advisor;
import com.pellatro.socket.model.Expert;

/**
 * The advisor of the list calls (expert/list) as the Expert the older screens, the suggestion
 * cards and the call/chat buttons read: the fields the two share.
 */
public final class AdvisorTransformer {

    private AdvisorTransformer() {
    }

    public static Expert toLegacy(Advisor advisor) {
        return Expert.builder()
                .withId(advisor.getId())
                .withName(advisor.getName())
                .withAvatar(advisor.getAvatarUrl())
                .withStatus(advisor.getStatus())
                .withFeeChat(advisor.getFeeChat())
                .withAverageRating(advisor.getRating())
                .withFeeCall(advisor.getFeeCall())
                .withHaveChat(advisor.getHaveChat())
                .withHaveCall(advisor.getHaveCall())
                .withHavePrivate(advisor.getHavePrivate())
                .build();
    }
}
