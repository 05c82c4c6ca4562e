/*
 * Builds the ListItem lists shown for four categories: fruits, vegetables, dry fruits and animals.
 * The constructor fills one drawable-id list per category, and each getter pairs that list by
 * position with two string arrays read from the app resources: a display-name array and a
 * spoken-name array. The three sources are matched only by index, so the order of the add calls
 * must follow the order of entries in the matching resource arrays. Getters can be called any
 * number of times, and each call builds a fresh list through the stored context.
 */
package app.data;

import android.content.Context;

import app.model.ListItem;

import com.pellania.fruitsveg.R;

import java.util.ArrayList;

public class ItemLoader {
	/**
	 * Set in the constructor; each getter reads its two string arrays through it at call time
	 * rather than caching them.
	 */
	public Context context;

	/**
	 * Drawable ids in display order; position i supplies the picture for entry i of fruit_name and
	 * fruit_name_speak.
	 */
	public ArrayList<Integer> fruitsImages = new ArrayList<Integer>();
	/**
	 * The vegetable, dry-fruit and animal lists follow the same rule against their own name and
	 * speak arrays.
	 */
	public ArrayList<Integer> vegetablesImages = new ArrayList<Integer>();
	public ArrayList<Integer> dryFruitImages = new ArrayList<Integer>();
	public ArrayList<Integer> animalsImages = new ArrayList<Integer>();

	/**
	 * With 43 fruit, 47 vegetable, 11 dry-fruit and 4 animal ids added below, each name array may
	 * hold at most that many entries, or the matching getter fails.
	 */
	public ItemLoader(Context applicationContext) {		
		this.context = applicationContext;

		fruitsImages.clear();
		vegetablesImages.clear();
		dryFruitImages.clear();
		animalsImages.clear();

		// Reordering or inserting here shifts every later picture against its name; for example,
		// swapping apple and banana would show the banana picture beside the first fruit name.
		fruitsImages.add(R.drawable.apple);
		fruitsImages.add(R.drawable.banana);
		fruitsImages.add(R.drawable.orange);
		fruitsImages.add(R.drawable.sweet_lime);
		fruitsImages.add(R.drawable.grapes);
		fruitsImages.add(R.drawable.mango);
		fruitsImages.add(R.drawable.pineapple);
		fruitsImages.add(R.drawable.pomegranate);
		fruitsImages.add(R.drawable.watermelon);
		fruitsImages.add(R.drawable.muskmelon);
		fruitsImages.add(R.drawable.guava);
		fruitsImages.add(R.drawable.pear);
		fruitsImages.add(R.drawable.sapodilla);
		fruitsImages.add(R.drawable.custardapple);
		fruitsImages.add(R.drawable.kiwi);
		fruitsImages.add(R.drawable.coconut);
		fruitsImages.add(R.drawable.papaye);
		fruitsImages.add(R.drawable.dates);
		fruitsImages.add(R.drawable.lemon);
		fruitsImages.add(R.drawable.sugar_cane);
		fruitsImages.add(R.drawable.jamun);
		fruitsImages.add(R.drawable.jujube);
		fruitsImages.add(R.drawable.plum);
		fruitsImages.add(R.drawable.gooseberry);
		fruitsImages.add(R.drawable.cherry);
		fruitsImages.add(R.drawable.lychee);
		fruitsImages.add(R.drawable.strawberry);
		fruitsImages.add(R.drawable.mulberry);
		fruitsImages.add(R.drawable.raspberry);
		fruitsImages.add(R.drawable.blackberry);
		fruitsImages.add(R.drawable.blueberry);
		fruitsImages.add(R.drawable.blackcurrant);
		fruitsImages.add(R.drawable.dragon_fruit);
		fruitsImages.add(R.drawable.pumpkin);
		fruitsImages.add(R.drawable.tamarind);
		fruitsImages.add(R.drawable.camachile);
		fruitsImages.add(R.drawable.jackfruit);
		fruitsImages.add(R.drawable.peach);
		fruitsImages.add(R.drawable.apricot);
		fruitsImages.add(R.drawable.figs);
		fruitsImages.add(R.drawable.avocado);
		fruitsImages.add(R.drawable.rambutan);
		fruitsImages.add(R.drawable.wood_apple);

		vegetablesImages.add(R.drawable.tomato);
		vegetablesImages.add(R.drawable.potato);
		vegetablesImages.add(R.drawable.onion);
		vegetablesImages.add(R.drawable.brinjal);
		vegetablesImages.add(R.drawable.cabbage);
		vegetablesImages.add(R.drawable.cauliflower);
		vegetablesImages.add(R.drawable.cucumber);
		vegetablesImages.add(R.drawable.carrot);
		vegetablesImages.add(R.drawable.radish);
		vegetablesImages.add(R.drawable.capsicum);
		vegetablesImages.add(R.drawable.lady_finger);
		vegetablesImages.add(R.drawable.broccoli);
		vegetablesImages.add(R.drawable.coriander);
		vegetablesImages.add(R.drawable.green_chilli);
		vegetablesImages.add(R.drawable.mint);
		vegetablesImages.add(R.drawable.garlic);
		vegetablesImages.add(R.drawable.ginger);
		vegetablesImages.add(R.drawable.dill);
		vegetablesImages.add(R.drawable.beet);
		vegetablesImages.add(R.drawable.sweet_potato);
		vegetablesImages.add(R.drawable.bitter_gourd);
		vegetablesImages.add(R.drawable.teasel_gourd);
		vegetablesImages.add(R.drawable.ivy_gourd);
		vegetablesImages.add(R.drawable.pointed_gourd);
		vegetablesImages.add(R.drawable.ridge_gourd);
		vegetablesImages.add(R.drawable.sponge_gourd);
		vegetablesImages.add(R.drawable.bottle_gourd);
		vegetablesImages.add(R.drawable.apple_gourd);
		vegetablesImages.add(R.drawable.corn);
		vegetablesImages.add(R.drawable.cluster_beans);
		vegetablesImages.add(R.drawable.green_beans);
		vegetablesImages.add(R.drawable.broad_beans);
		vegetablesImages.add(R.drawable.peas);
		vegetablesImages.add(R.drawable.pigeon_peas);
		vegetablesImages.add(R.drawable.fenugreek);
		vegetablesImages.add(R.drawable.spinach);
		vegetablesImages.add(R.drawable.colocasia_leaves);
		vegetablesImages.add(R.drawable.colocasia_root);
		vegetablesImages.add(R.drawable.curry_leaves);
		vegetablesImages.add(R.drawable.spring_onion);
		vegetablesImages.add(R.drawable.green_garlic);
		vegetablesImages.add(R.drawable.elephant_foot_yam);
		vegetablesImages.add(R.drawable.drumstick);
		vegetablesImages.add(R.drawable.mushrooms);
		vegetablesImages.add(R.drawable.turnip);
		vegetablesImages.add(R.drawable.jicama);
		vegetablesImages.add(R.drawable.cassava_root);

		dryFruitImages.add(R.drawable.almonds);
		dryFruitImages.add(R.drawable.cashew);
		dryFruitImages.add(R.drawable.raisins);
		dryFruitImages.add(R.drawable.walnut);
		dryFruitImages.add(R.drawable.pista);
		dryFruitImages.add(R.drawable.anjeer);
		dryFruitImages.add(R.drawable.peanuts);
		dryFruitImages.add(R.drawable.dry_dates);
		dryFruitImages.add(R.drawable.turkish_apricots);
		dryFruitImages.add(R.drawable.afghani_apricots);
		dryFruitImages.add(R.drawable.pecans);

		animalsImages.add(R.drawable.cow);
		animalsImages.add(R.drawable.dog);
		animalsImages.add(R.drawable.tiger);
		animalsImages.add(R.drawable.animals);
	}

	/**
	 * Builds one ListItem per entry of animals_name, taking the picture and the spoken text from
	 * the same position in animalsImages and animals_name_speak.
	 */
	public ArrayList<ListItem> getAnimals() {
		ArrayList<ListItem> animals = new ArrayList<ListItem>();
		String[] animalNames = context.getResources().getStringArray(
				R.array.animals_name);
		String[] animalSpeakNames = context.getResources().getStringArray(
				R.array.animals_name_speak);

		// The loop bound is the display-name array, so extra image ids are left unused. A shorter
		// image list throws IndexOutOfBoundsException, and a shorter speak array throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < animalNames.length; i++) {
			ListItem animal = new ListItem();
			animal.imageId = animalsImages.get(i);
			animal.name = animalNames[i];
			animal.speakName = animalSpeakNames[i];
			animals.add(animal);
		}
		return animals;
	}

	/**
	 * Same index pairing as getAnimals, over the dry-fruit arrays and dryFruitImages, which allows
	 * up to 11 names.
	 */
	public ArrayList<ListItem> getDryFruits() {
		ArrayList<ListItem> dryFruits = new ArrayList<ListItem>();
		String[] dryFruitNames = context.getResources().getStringArray(
				R.array.dry_fruit_name);
		String[] dryFruitSpeakNames = context.getResources().getStringArray(
				R.array.dry_fruit_name_speak);

		for (int i = 0; i < dryFruitNames.length; i++) {
			ListItem dryFruit = new ListItem();
			dryFruit.imageId = dryFruitImages.get(i);
			dryFruit.name = dryFruitNames[i];
			dryFruit.speakName = dryFruitSpeakNames[i];
			dryFruits.add(dryFruit);
		}
		return dryFruits;
	}

	/**
	 * Example: i = 0 yields an item with the apple drawable, fruitNames[0] and fruitSpeakNames[0];
	 * i = 42 is the last index the 43-id image list can serve.
	 */
	public ArrayList<ListItem> getFruits() {
		ArrayList<ListItem> fruits = new ArrayList<ListItem>();
		String[] fruitNames = context.getResources().getStringArray(
				R.array.fruit_name);
		String[] fruitSpeakNames = context.getResources().getStringArray(
				R.array.fruit_name_speak);

		for (int i = 0; i < fruitNames.length; i++) {
			ListItem fruit = new ListItem();
			fruit.imageId = fruitsImages.get(i);
			fruit.name = fruitNames[i];
			fruit.speakName = fruitSpeakNames[i];
			fruits.add(fruit);
		}
		return fruits;
	}

	/**
	 * Same pairing for vegetables; vegetable_name may have up to 47 entries before
	 * vegetablesImages.get runs past its end.
	 */
	public ArrayList<ListItem> getVegetables() {
		ArrayList<ListItem> vegetables = new ArrayList<ListItem>();
		String[] vegetableNames = context.getResources().getStringArray(
				R.array.vegetable_name);
		String[] vegetableSpeakNames = context.getResources().getStringArray(
				R.array.vegetable_name_speak);

		for (int i = 0; i < vegetableNames.length; i++) {
			ListItem vegetable = new ListItem();
			vegetable.imageId = vegetablesImages.get(i);
			vegetable.name = vegetableNames[i];
			vegetable.speakName = vegetableSpeakNames[i];
			vegetables.add(vegetable);
		}
		return vegetables;
	}
}
