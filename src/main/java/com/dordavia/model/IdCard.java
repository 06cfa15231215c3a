package com.dordavia.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo certification state and its pictures. Serializable: passed in an Intent.
 */
public class IdCard implements Serializable {

    /**
     * -1 until a state arrives, so the screen stays editable.
     */
    private int status = -1;
    private int type;
    /**
     * Created empty and never reassigned, so getPictures never returns null and callers add to the
     * live list directly.
     */
    private List<Picture> pictures = new ArrayList<Picture>();

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Picture> getPictures() {
        return pictures;
    }
}
