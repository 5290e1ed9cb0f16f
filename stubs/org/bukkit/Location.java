// Stand-in for Bukkit's API.
package org.bukkit;

public class Location {
}
