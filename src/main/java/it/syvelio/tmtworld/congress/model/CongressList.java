/*
 * Carries the congresses that one list request yields, with a generated id as its only stored
 * column.
 */
package it.syvelio.tmtworld.congress.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * The result of CongressListRequest. Only its generated id is a column: the congresses are saved
 * one by one in their own table.
 */
@DatabaseTable
public class CongressList {

    @DatabaseField(generatedId = true)
    private int id;

    private List<Congress> congressList;

    public List<Congress> getCongressList() {
        return congressList;
    }

    public void setCongressList(List<Congress> congressList) {
        this.congressList = congressList;
    }
}
