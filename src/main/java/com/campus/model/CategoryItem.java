/*
 * Holds a category entry of id, name and a long time, set together by the constructor; two items
 * are equal when their ids match ignoring case.
 */
package com.campus.model;

public class CategoryItem {


    public CategoryItem(String id,String name,long time) {
        this.id = id ;
        this.name = name ;
        this.time = time ;
    }

    public String id;
    public String name;
    public long time;

    @Override
    public boolean equals(Object o){
        if (o == null)
            return false;
        boolean result  ;
        try {
            CategoryItem cItem = (CategoryItem)o;
            result = this.id.equalsIgnoreCase(cItem.id) ;
        } catch (ClassCastException e) {
            e.printStackTrace();
            result = super.equals(o);
        }
        return  result;
    }

    @Override
    public int hashCode(){
        if (id == null)
            return 0;
        int h = 0;
        for (int i = 0; i < id.length(); i++)
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
        return h;
    }

}
