// Stand-in for the realtime database's error: the local tree could not be read.
package com.google.firebase.database;

public class DatabaseError {
}
