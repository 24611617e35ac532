/*
 * Mod entry point whose onInitialize only logs one startup line; MOD_ID names both the mod and the
 * shared LOGGER.
 */
package com.dalberia.crosshair;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomCrosshairX implements ModInitializer {
	public static final String MOD_ID = "custom_crosshair_x";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Custom Crosshair X initialized!");
	}
}
