package com.pellatro.adapter.chat;

/**
 * A chat row that asks the type factory for its view type.
 */
public interface Visitable {

    int type(ChatTypeFactory typeFactory);
}
