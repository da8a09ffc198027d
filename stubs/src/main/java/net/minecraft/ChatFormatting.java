// Stand-in for Minecraft's ChatFormatting: the colours and codes the project uses.
package net.minecraft;

public enum ChatFormatting {
    BLACK('0'), DARK_GRAY('8'), GRAY('7'), BLUE('9'), AQUA('b'), RED('c'), YELLOW('e'), GOLD('6'), WHITE('f');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() { return "§" + code; }
}
