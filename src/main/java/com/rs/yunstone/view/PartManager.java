/*
 * Pools Part objects for reuse through one shared instance: obtainPart hands out a recycled part
 * or a new one, and recyclePart puts parts back.
 */
package com.rs.yunstone.view;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PartManager {
    List<Part> partList = new ArrayList<Part>();

    private PartManager(){}

    public static PartManager getManager(){
        return Holder.pm;
    }

    public Part obtainPart(){
        if (partList.size() > 0){
            return partList.remove(0);
        }
        return new Part();
    }

    public Part obtainPart(HugeImageView view, String url, RectF location){
        Part part = obtainPart();
        part.reset(view, url, location);
        return part;
    }

    public void recyclePart(Part part){
        // A part is stored only while the pool holds at most 50 entries; otherwise it is not
        // added.
        if (partList.size() <= 50){
            partList.add(part);
        }
    }
    private static class Holder{
        static PartManager pm = new PartManager();
    }
}
