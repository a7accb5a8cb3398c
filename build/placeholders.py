#!/usr/bin/env python3
"""Writes the placeholder PNGs of src/main/res/drawable that the code sets: each is one filled
rectangle or oval in one colour, 48x48, on a transparent ground. Run it from the project's root."""
import struct
import zlib

SIZE = 48
ART = {  # name: (shape, colour)
    "ic_play": ("oval", "1B5E20"),  # player page, under the white word on the blue button
    "ic_pause": ("rect", "B71C1C"),
    "ic_bar_play": ("oval", "A5D6A7"),  # mini bar, under a dark word
    "ic_bar_pause": ("rect", "EF9A9A"),
    "ic_single": ("oval", "2E9D5B"),  # play modes
    "ic_random": ("rect", "F08C00"),
    "ic_sort": ("rect", "343CCE"),
    "ic_tab_0_on": ("rect", "343CCE"),  # bottom tabs: strong when on, pale when off
    "ic_tab_0_off": ("rect", "9FA8DA"),
    "ic_tab_1_on": ("oval", "2E9D5B"),
    "ic_tab_1_off": ("oval", "A5D6A7"),
    "ic_tab_3_on": ("rect", "F08C00"),
    "ic_tab_3_off": ("rect", "FFCC80"),
    "ic_sound_line": ("oval", "343CCE"),
    "ic_add_channel1": ("rect", "343CCE"),  # a channel's cover
    "ic_add_channel2": ("rect", "2E9D5B"),  # the "new channel" row's cover
    "img_dialog_contact_qrcode": ("rect", "333333"),
}


def inside(shape, x, y):
    if shape == "rect":
        return True
    r = SIZE / 2
    return ((x + 0.5 - r) / r) ** 2 + ((y + 0.5 - r) / r) ** 2 <= 1


def png(shape, colour):
    pixel = bytes.fromhex(colour) + b"\xff"
    rows = b"".join(b"\0" + b"".join(pixel if inside(shape, x, y) else b"\0" * 4 for x in range(SIZE))
                    for y in range(SIZE))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    header = struct.pack(">IIBBBBB", SIZE, SIZE, 8, 6, 0, 0, 0)  # 8-bit RGBA
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", zlib.compress(rows, 9))
            + chunk(b"IEND", b""))


for name, (shape, colour) in ART.items():
    with open("src/main/res/drawable/%s.png" % name, "wb") as out:
        out.write(png(shape, colour))
