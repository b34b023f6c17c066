/*
 * Text helpers: two methods join a list of strings with newlines, the second wrapping each item in
 * 【】 brackets, and number replaces most characters of a string with asterisks.
 */
package com.rs.yunstone.util;

import java.util.List;

public class Util {


    /**
     * Returns null for a null list and an empty string for an empty one. The flag puts a newline
     * only between items, so [a, b] gives a, newline, b with no trailing newline; a null element
     * appends as null.
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        // 用StringBuilder更节省内存
        StringBuilder result = new StringBuilder();

        // 标记位，第一个元素前不加换行，之后的元素需要
        boolean flag = false;
        for (String string : list) {
            if (flag) {
                result.append("\n");
            } else {
                flag = true;
            }

            result.append(string);

        }
        return result.toString();

    }
    public static String listToString2(List<String> list) {
        if (list == null) {
            return null;
        }
        // 用StringBuilder更节省内存
        StringBuilder result = new StringBuilder();

        // 标记位，第一个元素前不加换行，之后的元素需要
        boolean flag = false;
        for (String string : list) {
            if (flag) {
                result.append("\n");
            } else {
                flag = true;
            }

            // Each item is bracketed before joining, so [a, b] gives 【a】 and 【b】 on separate
            // lines.
            result.append("【"+string+"】");

        }
        return result.toString();

    }
    /**
     * Keeps the characters at positions length-11, -10, -9 and the last three, and replaces every
     * other one with *. So 12345678901 becomes 123*****901, abcdef becomes ***def, and strings of
     * three or fewer characters are unchanged.
     */
    public static String number(String string){
        String str="";
        for(int i=0;i<string.length();i++){
            if (i==string.length()-11){
                str=str+string.charAt(i);
            }else if (i==string.length()-10){
                str=str+string.charAt(i);
            }else if (i==string.length()-9){
                str=str+string.charAt(i);
            }else if (i==string.length()-3){
                str=str+string.charAt(i);
            }else if (i==string.length()-2){
                str=str+string.charAt(i);
            }else if (i==string.length()-1){
                str=str+string.charAt(i);
            }else {
                str=str+"*";
            }
        }
        return str;
    }
}
