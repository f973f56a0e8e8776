/*
 * Base RecyclerView adapter, generic over its holder type, whose subclasses take a replacement
 * expert list through setExperts.
 */
package com.pellatro.fragment.experts_busy;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.socket.model.Expert;

import java.util.List;

public abstract class ExpertsAdapter<ViewHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<ViewHolder> {

    public abstract void setExperts(List<Expert> experts);

}
