/*
 * Declares a class with no fields or methods.
 */
package com.evmetec.content.wasfalnaby.database;

public class database{
}
