package com.torvavel.entity;

/**
 * Filled by Gson from the game's "gameRoleInfo" JSON.
 */
public class GameRoleInfo {
	public String serverID;
	public String serverName;
	public String gameRoleID;
	public String gameRoleName;
	public String gameUserLevel;
}
