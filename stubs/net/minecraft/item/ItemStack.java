// Stand-in for Minecraft's ItemStack.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a, 0);
    private final Item item;
    private final int count;
    private CompoundNBT tag;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public boolean func_190926_b() { return item == Items.field_190931_a || count <= 0; }
    public ITextComponent func_200301_q() { return new StringTextComponent(item.toString()); }
    public CompoundNBT func_77978_p() { return tag; }
    public void func_77982_d(CompoundNBT tag) { this.tag = tag; }
    public void func_77983_a(String key, Object value) { func_196082_o().func_218657_a(key, value); }

    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    public CompoundNBT func_190925_c(String key) {
        if (!func_196082_o().func_74764_b(key)) tag.func_218657_a(key, new CompoundNBT());
        return tag.func_74775_l(key);
    }

    /**
     * The level is stored under the enchantment id in a compound, while Minecraft appends an {id,
     * lvl} compound to an Enchantments list.
     */
    public void func_77966_a(String enchantment, int level) { func_190925_c("Enchantments").func_74777_a(enchantment, (short) level); }

    public String toString() { return count + " " + item + (tag == null ? "" : " " + tag); }
}
