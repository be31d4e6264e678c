/*
 * Builds one Language menu of three items. Choosing an item calls MapLocaleManager.setLocale,
 * which stores the locale and calls localeChanged on each registered listener so that they can set
 * their texts again.
 */
package ca.cyrovio.phas.map.utilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The menu bar of the map applets: a language menu that sets MapLocaleManager's locale.
 */
public class MapMenuBar extends JMenuBar {

    public MapMenuBar(JApplet applet) {
        this(applet, false);
    }

    public MapMenuBar(JApplet applet, boolean flag) {
        JMenu languageMenu = new JMenu("Language");
        addLanguage(languageMenu, "English", Locale.ENGLISH);
        addLanguage(languageMenu, "Fran\u00e7ais", Locale.FRENCH);
        addLanguage(languageMenu, "Nederlands", new Locale("nl"));
        add(languageMenu);
    }

    /**
     * locale is final so the anonymous listener can keep it until the item is chosen.
     */
    private void addLanguage(JMenu menu, String name, final Locale locale) {
        JMenuItem item = new JMenuItem(name);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                MapLocaleManager.setLocale(locale);
            }
        });
        menu.add(item);
    }
}
