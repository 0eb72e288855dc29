package com.fenlero.driver.dao;

/**
 * Error of a data-access method, declared by the DAO reads that callers wrap in try blocks.
 */
public class DALException extends Exception {
}
