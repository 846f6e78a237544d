package com.torvavel.coins.diamonds.guide.Tools;

import com.torvavel.coins.diamonds.guide.Model.AppStructureBase;

/**
 * Holds the remote config that the launcher fetched; null until it arrives or when the fetch failed.
 */
public class AppTimeHandler {
    public static AppStructureBase appStructureBase;
}
