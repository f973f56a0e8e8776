/*
 * Gson model of an advisor category. Its sublist holds nested categories of the same type, so a
 * whole tree is read in one pass. id and checked are primitives and default to 0 and false when
 * their keys are absent. pid and alias can be set but not read in this class.
 */
package com.pellatro.socket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Advisor category (speciality) with its subcategories, as the category lists and expert profiles
 * carry it.
 */
public class Category implements Serializable {

    @SerializedName("id")
    private int id;
    /**
     * pid is a string, while id is an int.
     */
    @SerializedName("pid")
    private String pid;
    @SerializedName("name")
    private String name;
    @SerializedName("alias")
    private String alias;
    @SerializedName("checked")
    private boolean checked;
    /**
     * Each entry may have its own sublist, nesting to any depth the JSON gives.
     */
    @SerializedName("sublist")
    private List<Category> sublist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Null when the JSON has no sublist key.
     */
    public List<Category> getSublist() {
        return sublist;
    }
}
