/*
 * Package-private empty class with no fields or methods.
 */
package com.elralio.weapon.commission.implement;

class TrackerInfo {
}
