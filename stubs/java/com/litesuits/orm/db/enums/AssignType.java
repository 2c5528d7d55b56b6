package com.litesuits.orm.db.enums;

/**
 * Replacement of the LiteOrm enum (library not served): how a primary key gets its value.
 * AUTO_INCREMENT lets SQLite pick the key when the field still holds 0, and writes the key
 * back into the field after the insert.
 */
public enum AssignType {
    AUTO_INCREMENT
}
