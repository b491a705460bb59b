// Stands in for the app's backend server for local runs and tests: the in-memory data, loaded from stubs/data.
package stubs;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class State {
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH);
    static final DateTimeFormatter SORT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] BULAN = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus",
            "September", "Oktober", "November", "Desember"};

    static final class Customer {
        int id_pelanggan, disc, disc_dua, top = 30;
        long piutang_max;
        String kode_pel = "", username = "", password = "", nama_pel = "", alamat_pel = "", depo = "", sal = "",
                nama_sal = "", is_reset_pass = "0", img_pel = "", propinsi = "", kota = "", kode_pos = "", npwp = "",
                nama_wp = "", alamat_wp = "", point = "0", list_pel = "";
    }

    static final class Row { String kode = "", nama = "", link = "", img_id = "", harga = ""; }

    static final class News { int field_id; String img_id = "", title = "", message = "", tanggal = "0,1"; transient LocalDateTime at; }

    static final class Kategori { String kategori = "", img_kategori = ""; }

    static final class Colour { String kode = "", nama = "", hex = ""; int tambah; }

    static final class Merk { String merk = "", kategori = "", img_merk = ""; List<Colour> warna = new ArrayList<>(); }

    static final class Barang { String invgol = "", merk = "", nama_barang = "", img_barang = ""; int harga; }

    /** One sellable item: a product in one colour of its brand's palette. */
    static final class Variant {
        final Barang b; final Merk m; final Colour c;
        Variant(Barang b, Merk m, Colour c) { this.b = b; this.m = m; this.c = c; }
        String kode() { return b.invgol + "-" + c.kode; }
        int harga() { return b.harga + c.tambah; }
    }

    static final class Line { String kode_barang = "", notes = ""; int jumlah, harga; }

    static final class Order {
        String kode_order = "", kode_inv = "", kode_pel = "", tanggal = "0,1", status = "0", notes = "";
        boolean app;
        List<Line> lines = new ArrayList<>();
        transient LocalDateTime at;
        transient long gross, disc1, disc2;
        long netto() { return gross - disc1 - disc2; }
    }

    static final class Poin { int field_id, qty_in, qty_out; String kode_pel = "", tanggal = "0,1", kode_ref = "", notes = ""; transient LocalDateTime at; }

    static final class Tagihan {
        String kode_inv = "", kode_pel = "", tgl_inv = "0,1", img_fp = "", pdf = "faktur";
        int amount, sisa;
        transient LocalDateTime at;
    }

    static final class Alloc { String kode_inv; int amount; Alloc(String k, int a) { kode_inv = k; amount = a; } }

    static final class Bayar {
        int field_id, amount, admin_fee, poin;
        String kode_bayar = "", kode_pel = "", jenis = "", tanggal = "0,1", status = "0", no_va = "", valid = "", img_id = "";
        List<Alloc> alloc = new ArrayList<>();
        transient LocalDateTime at;
    }

    static final class PayType { String jenis = "", nama = "", img_id = "", is_va = "0", prefix = ""; int biaya_admin, limit_admin; }

    /** A login: the account it acts for and the account that entered the password (for group switching). */
    static final class Session {
        final String kode_pel, origin;
        Session(String kode_pel, String origin) { this.kode_pel = kode_pel; this.origin = origin; }
    }

    List<Row> settings, sosmed, kartu_warna;
    List<News> news;
    List<Kategori> kategori;
    List<Merk> merk;
    List<Barang> barang;
    List<PayType> jenis_bayar;
    List<Customer> customers;
    Map<String, String> tokens;
    List<Order> orders;
    List<Tagihan> tagihan;
    List<Bayar> pembayaran;
    List<Poin> poin;

    transient Map<String, Session> sessions;
    transient Map<String, Variant> variants;
    transient Map<String, byte[]> files;
    transient LocalDateTime loaded;

    static State load(Path dir) throws IOException {
        State s;
        try (Reader r = Files.newBufferedReader(dir.resolve("seed.json"), StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, State.class);
        }
        s.loaded = LocalDateTime.now();
        s.files = new HashMap<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("files"))) {
            for (Path p : ds) {
                String n = p.getFileName().toString();
                s.files.put(n.contains(".") ? n.substring(0, n.lastIndexOf('.')) : n, Files.readAllBytes(p));
            }
        }
        s.sessions = new HashMap<>();
        s.tokens.forEach((t, k) -> s.sessions.put(t, new Session(k, k)));
        s.variants = new LinkedHashMap<>();
        for (Barang b : s.barang) {
            Merk m = s.merk(b.merk);
            for (Colour c : m.warna) s.variants.put(b.invgol + "-" + c.kode, new Variant(b, m, c));
        }
        for (News n : s.news) n.at = s.when(n.tanggal);
        for (Poin p : s.poin) p.at = s.when(p.tanggal);
        for (Tagihan t : s.tagihan) t.at = s.when(t.tgl_inv);
        for (Bayar b : s.pembayaran) {
            b.at = s.when(b.tanggal);
            if ("-1".equals(b.status) && b.valid.isEmpty()) b.valid = DT.format(s.loaded.plusHours(23));
        }
        for (Order o : s.orders) {
            o.at = s.when(o.tanggal);
            for (Line l : o.lines) l.harga = s.variants.get(l.kode_barang).harga();
            s.price(o, s.cust(o.kode_pel));
        }
        return s;
    }

    /** Seed dates are "monthOffset,day[ HH:mm]" relative to the load time; days not yet reached become today. */
    LocalDateTime when(String spec) {
        String[] p = spec.trim().split("[ ,]+");
        LocalDate month = loaded.toLocalDate().plusMonths(Integer.parseInt(p[0]));
        LocalDate day = month.withDayOfMonth(Math.min(Integer.parseInt(p[1]), month.lengthOfMonth()));
        LocalDateTime at = day.atTime(p.length > 2 ? LocalTime.parse(p[2]) : LocalTime.of(10, 0));
        if (at.isAfter(loaded)) at = loaded.toLocalDate().atTime(at.toLocalTime());
        return at.isAfter(loaded) ? loaded.minusMinutes(1) : at;
    }

    /** Discount as the app shows it: disc on the subtotal, then disc_dua on the rest, only when disc > 0. */
    void price(Order o, Customer c) {
        o.gross = 0;
        for (Line l : o.lines) o.gross += (long) l.jumlah * l.harga;
        int d1 = c == null ? 0 : c.disc, d2 = c == null ? 0 : c.disc_dua;
        o.disc1 = d1 > 0 ? o.gross * d1 / 100 : 0;
        o.disc2 = d1 > 0 && d2 > 0 ? (o.gross - o.disc1) * d2 / 100 : 0;
    }

    Customer cust(String kode) {
        for (Customer c : customers) if (c.kode_pel.equalsIgnoreCase(kode)) return c;
        return null;
    }

    static String phone(String s) {
        String d = s.replaceAll("\\D", "");
        return d.startsWith("62") ? "0" + d.substring(2) : d;
    }

    Customer byUser(String user) {
        String p = phone(user);
        for (Customer c : customers) if (!p.isEmpty() && phone(c.username).equals(p)) return c;
        return null;
    }

    boolean accessible(Customer origin, String kode) {
        if (origin == null) return false;
        if (origin.kode_pel.equalsIgnoreCase(kode) || origin.list_pel.contains("%")) return true;
        return Arrays.stream(origin.list_pel.split(",")).anyMatch(k -> k.trim().equalsIgnoreCase(kode));
    }

    Merk merk(String name) {
        for (Merk m : merk) if (m.merk.equals(name)) return m;
        throw new IllegalStateException("seed: unknown merk " + name);
    }

    Kategori kategori(String name) {
        for (Kategori k : kategori) if (k.kategori.equals(name)) return k;
        return new Kategori();
    }

    Tagihan bill(String kode) {
        for (Tagihan t : tagihan) if (t.kode_inv.equalsIgnoreCase(kode)) return t;
        return null;
    }

    PayType payType(String jenis) {
        for (PayType p : jenis_bayar) if (p.jenis.equals(jenis)) return p;
        return null;
    }

    int balance(String kode_pel) {
        int b = 0;
        for (Poin p : poin) if (p.kode_pel.equals(kode_pel)) b += p.qty_in - p.qty_out;
        return b;
    }

    String newToken() { return "tk" + UUID.randomUUID().toString().replace("-", ""); }

    static String rp(long n) { return "Rp " + String.format(Locale.ROOT, "%,d", n).replace(',', '.'); }

    static String month(LocalDateTime t) { return BULAN[t.getMonthValue() - 1] + " " + t.getYear(); }
}
