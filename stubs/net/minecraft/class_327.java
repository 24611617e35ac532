// Stand-in for Minecraft's text renderer (class_327): a type only; the draw context draws the text.
package net.minecraft;

public class class_327 {
}
