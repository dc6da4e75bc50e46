/*
 * Empty public class with no fields or methods to hold any state.
 */
package com.elralio.weapon.commission.implement;

public class AppState {
}
