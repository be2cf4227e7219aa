/*
 * Holds the separator Properties puts between elements of saved string arrays.
 */
package me.niklas.utils;

public class ApiInf {
    public static final String APIsplitter = "/;-.-;/";
}
