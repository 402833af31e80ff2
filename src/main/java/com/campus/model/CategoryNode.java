/*
 * Holds a category node with an id, a title, one CategoryItem and a list of them. Equality and
 * hashing look only at the title, ignoring case, so id and items never affect set or map
 * membership.
 */
package com.campus.model;

import java.util.List;

public class CategoryNode{


    public String id;
    public String title;
    public CategoryItem item;
    public List<CategoryItem> items;

    @Override
    public boolean equals(Object o){
        if (o == null)
            return false;
        boolean result  ;
        try {
            CategoryNode cNode = (CategoryNode)o;
            result = this.title.equalsIgnoreCase(cNode.title) ;
        } catch (ClassCastException e) {
            e.printStackTrace();
            // An argument of another class falls back to identity comparison from Object.
            result = super.equals(o);
        }
        return  result;
    }

    /**
     * Consistent with equals: folds each character of the title the same way a case-insensitive comparison does.
     */
    @Override
    public int hashCode(){
        if (title == null)
            return 0;
        int h = 0;
        for (int i = 0; i < title.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(title.charAt(i)));
        }
        return h;
    }
}
