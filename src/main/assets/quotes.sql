CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE quotes (id INTEGER PRIMARY KEY, category_id INTEGER NOT NULL REFERENCES category(id), quote TEXT NOT NULL);

INSERT INTO category VALUES (1, 'Motivation (प्रेरणा)');
INSERT INTO category VALUES (2, 'Friendship (दोस्ती)');
INSERT INTO category VALUES (3, 'Life');
INSERT INTO category VALUES (4, 'Love (प्यार)');

INSERT INTO quotes VALUES (1, 1, 'हर सुबह एक नया मौका लेकर आती है।');
INSERT INTO quotes VALUES (2, 1, 'छोटे कदम भी मंज़िल तक पहुँचाते हैं।');
INSERT INTO quotes VALUES (3, 1, 'आज की मेहनत कल की मुस्कान है।');
INSERT INTO quotes VALUES (4, 2, 'सच्चा दोस्त हर मौसम में साथ रहता है।');
INSERT INTO quotes VALUES (5, 2, 'दोस्ती वह धागा है जो दिलों को जोड़ता है।');
INSERT INTO quotes VALUES (6, 3, 'ज़िंदगी एक सफ़र है, हर पल का आनंद लो।');
INSERT INTO quotes VALUES (7, 3, 'जो बीत गया उसे जाने दो, जो आने वाला है उसे अपनाओ।');
INSERT INTO quotes VALUES (8, 4, 'प्यार शब्दों से नहीं, एहसास से समझा जाता है।');
INSERT INTO quotes VALUES (9, 4, 'तुम्हारी मुस्कान मेरे दिन की रोशनी है।');
