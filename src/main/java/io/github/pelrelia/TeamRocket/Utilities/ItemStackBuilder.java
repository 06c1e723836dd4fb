package io.github.pelrelia.TeamRocket.Utilities;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Static shortcuts plus a fluent Builder. Each getItemStack call starts a fresh Builder, so no
 * settings carry over between calls.
 */
public class ItemStackBuilder
{
    /**
     * Retrieves the builder.
     *
     * @return builder.
     */
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Quick ItemStack getter.
     *
     * @param item item.
     * @param hideDetails hide item details.
     * @return ItemStack.
     */
    public static ItemStack getItemStack(Item item, boolean hideDetails)
    {
        return builder().item(item).hideDetails(hideDetails).build();
    }

    /**
     * Quick ItemStack getter.
     *
     * @param item item.
     * @param hideDetails hide item details.
     * @return ItemStack.
     */
    public static ItemStack getItemStack(String item, boolean hideDetails)
    {
        return builder().item(item).hideDetails(hideDetails).build();
    }

    /**
     * Quick ItemStack getter.
     *
     * @param stack item stack.
     * @param hideDetails hide item details.
     * @return ItemStack.
     */
    public static ItemStack getItemStack(ItemStack stack, boolean hideDetails)
    {
        return builder().stack(stack).hideDetails(hideDetails).build();
    }

    /**
     * Setters return this. glow, name, lore and nbt ignore null or empty input and keep the
     * earlier value. amount, item and stack store whatever they are given.
     */
    public static class Builder
    {
        // Count of the ItemStack.
        private int amount = 1;

        // Item of the stack.
        private Item item = Items.field_190931_a;

        private ItemStack stack = ItemStack.field_190927_a;

        // If the ItemStack will have the glow effect.
        private boolean glow;

        // If the ItemStack will have all the details hidden.
        private boolean hideDetails = false;

        // Name of the ItemStack.
        private ITextComponent name = StringTextComponent.field_240750_d_;

        // Lore of the ItemStack.
        private List<ITextComponent> lore = Lists.newArrayList();

        // NBT attached to the ItemStack.
        private List<String> nbt = Lists.newArrayList();


        /**
         * Makes the ItemStack have the enchantment glow.
         *
         * @param glow glow.
         * @return builder.
         */
        public Builder glow(final Boolean glow)
        {
            // Checking for null first keeps a null Boolean from being unboxed, which would throw a
            // NullPointerException.
            if (glow != null) this.glow = glow;
            return this;
        }

        /**
         * See {@link Builder#hideDetails}.
         */
        public Builder hideDetails(final boolean hideDetails)
        {
            this.hideDetails = hideDetails;
            return this;
        }

        /**
         *
         * Sets ItemStack amount.
         *@param amount amount.
         * @return builder.
         */
        public Builder amount(final int amount)
        {
            this.amount = amount;
            return this;
        }

        /**
         * Sets item.
         *
         * @param item item.
         * @return builder.
         */
        public Builder item(final Item item)
        {
            this.item = item;
            return this;
        }

        /**
         * Sets item.
         *
         * @param item item.
         * @return builder.
         */
        public Builder item(final String item)
        {
            // A string without a namespace resolves in the default namespace. Characters that are
            // invalid for a resource location make the constructor throw.
            this.item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(item));
            return this;
        }

        /**
         * Sets the base ItemStack, used instead of the item when not empty.
         *
         * @param stack base ItemStack.
         * @return builder.
         */
        public Builder stack(final ItemStack stack)
        {
            this.stack = stack;
            return this;
        }

        /**
         * Sets ItemStack name.
         *
         * @param name ItemStack name.
         * @return builder.
         */
        public Builder name(final String name)
        {
            // A null or blank name keeps the current name. If none was set, build() writes no Name
            // tag.
            if (name != null && !name.isBlank())
            {
                this.name = Texts.color(name);
            }
            return this;
        }

        /**
         * Sets ItemStack lore.
         *
         * @param lore ItemStack lore.
         * @return builder.
         */
        public Builder lore(final List<String> lore)
        {
            if (lore != null && !lore.isEmpty())
            {
                // This replaces any earlier lore rather than appending to it. Each line goes
                // through Texts.color.
                this.lore = lore.stream().map(str -> Texts.color(str)).collect(Collectors.toList());
            }
            return this;
        }

        /**
         * Sets ItemStack nbt list.
         *
         * @param nbt nbt List.
         * @return builder.
         */
        public Builder nbt(final List<String> nbt)
        {
            // The caller's list is stored by reference, so changes made to it before build() still
            // take effect.
            if (nbt != null && !nbt.isEmpty()) this.nbt = nbt;
            return this;
        }

        /**
         * Builds the ItemStack.
         *
         * @return ItemStack.
         */
        public ItemStack build()
        {
            // If the check below passes, the stack passed to stack() is used itself, not a copy.
            // Every later step then changes the caller's stack, and item and amount have no
            // effect.
            ItemStack stack = new ItemStack(item, amount);
            if (!this.stack.func_190926_b()) stack = this.stack;

            if (glow)
            {
                stack.func_77966_a(Enchantments.field_185307_s, 1);
            }

            if (hideDetails)
            {
                stack.func_196082_o().func_74768_a("HideFlags", 127);
            }

            // This is an identity comparison with the default component. name() only replaces the
            // default when given a non-blank string.
            if (name != StringTextComponent.field_240750_d_)
            {
                CompoundNBT display = stack.func_190925_c("display");
                // The field is reassigned to a copy whose style has one flag set to false. A
                // second build() sees the already adjusted name.
                if (name instanceof IFormattableTextComponent) {
                    name = ((IFormattableTextComponent)name).func_230530_a_(name.func_150256_b().func_240722_b_(false));
                }
                // Name is stored as a serialized text component string inside the display
                // compound.
                display.func_218657_a("Name", StringNBT.func_229705_a_(ITextComponent.Serializer.func_150696_a(name)));
                stack.func_77983_a("display", display);
            }

            // The display compound is read again, so a Name written above stays next to Lore.
            if (!lore.isEmpty())
            {
                CompoundNBT display = stack.func_190925_c("display");
                // This local shadows the field, so this.lore is the source and lore is the NBT
                // list being filled.
                ListNBT lore = new ListNBT();
                this.lore.forEach(str -> {
                    if (str instanceof IFormattableTextComponent) {
                        str = ((IFormattableTextComponent)str).func_230530_a_(str.func_150256_b().func_240722_b_(false));
                    }
                    lore.add(StringNBT.func_229705_a_(ITextComponent.Serializer.func_150696_a(str)));
                });
                display.func_218657_a("Lore", lore);

                stack.func_77983_a("display", display);
            }

            if (!nbt.isEmpty())
            {
                // Entries are added to the stack's existing tag compound, which is then set back
                // on the stack.
                CompoundNBT compound = stack.func_196082_o();
                for (String str : nbt)
                {
                    // Format: datatype/key/value
                    String[] split = str.split("/", 3);
                    String datatype = split[0];
                    String key = split[1];
                    String value = split[2];

                    // The type name is matched ignoring case. An unrecognised type skips the entry
                    // without writing anything.
                    if (datatype.equalsIgnoreCase("String"))
                    {
                        compound.func_74778_a(key, value);
                    }
                    else if (datatype.equalsIgnoreCase("Integer"))
                    {
                        // A value that fails to parse throws NumberFormatException, which aborts
                        // build() partway.
                        compound.func_74768_a(key, Integer.parseInt(value));
                    }
                    else if (datatype.equalsIgnoreCase("Byte"))
                    {
                        // Values must be within -128..127, or parsing throws.
                        compound.func_74774_a(key, Byte.parseByte(value));
                    }
                    else if (datatype.equalsIgnoreCase("Long"))
                    {
                        compound.func_74772_a(key, Long.parseLong(value));
                    }
                    else if (datatype.equalsIgnoreCase("Short"))
                    {
                        compound.func_74777_a(key, Short.parseShort(value));
                    }
                    else if (datatype.equalsIgnoreCase("Float"))
                    {
                        compound.func_74776_a(key, Float.parseFloat(value));
                    }
                }
                stack.func_77982_d(compound);
            }

            return stack;
        }
    }
}
