/*
 * Empty public class with no fields or methods, so it holds no state.
 */
package com.syritra.jgdc.data.repository;

public class WordsRepo {
}
