/*
 * Holds one status string that never changes; MyAdapter expects its list to hold these.
 */
package com.ixdetia.marathistatus;

public class MyModel {

    private final String status;

    public MyModel(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
