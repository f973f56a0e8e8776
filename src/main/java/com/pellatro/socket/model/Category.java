package com.pellatro.socket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An advisor category (speciality), possibly with subcategories; checked marks the ones an
 * advisor has chosen.
 */
public class Category implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("checked")
    private boolean checked;

    @SerializedName("sublist")
    private List<Category> sublist;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public List<Category> getSublist() {
        return sublist;
    }
}
