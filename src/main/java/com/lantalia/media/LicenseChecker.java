/*
 * Checks the running app's package name against a fixed allowlist and throws SecurityException
 * when the name is absent, so a caller can stop before the library is used.
 */
package com.lantalia.media;

import android.content.Context;

public class LicenseChecker {
	private static final String[] allowedPackages = {
			"com.example.sports.basketball",
			"com.example.league",
			"com.example.hooplive",
			"com.example.sports.baseball",
			"com.example.ballgame",
			"com.example.ballgame.dev",
			"com.example.sports.baseball.demo",
			"com.example.ballgame.dev.demo",
			"com.example.ballgame.demo",
			"com.example.multiview",
			"com.example.multiview.stage",
			"com.example.multiview.example",
			"com.example.videoapp",
			"com.example.golfcuptest",
			"com.example.league.dev",
            "com.example.sports.baseball.tv"
	};
	
	/**
	 * Throws SecurityException for a null context, for a null package name, or for a name not in
	 * allowedPackages. The match ignores case, so "COM.EXAMPLE.LEAGUE" passes. The method returns
	 * normally only on a match.
	 */
	public static void verifyPackage(Context context) {
		String packageName = null;
		boolean isAllowed = false;
		
		if (context == null) {
			throw new SecurityException("ライセンスの確認ができません。");
		}
		
		packageName = context.getPackageName();
		if (packageName != null) {
			for (String allowed : allowedPackages) {
				if (allowed.equalsIgnoreCase(packageName)) {
					isAllowed = true;
					break;
				}
			}
		}
		
		if (!isAllowed) {
			throw new SecurityException("ライセンスの確認ができません。");
		}
	}
}
